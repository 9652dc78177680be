/*
 * Keeps one count per resource and serves it both through named getters and setters and by
 * Resource through the ItemHand methods, so both kinds of caller read and write the same five
 * fields. No count is held at zero or above: addToItem adds any signed amount. This is what lets a
 * trade offer store what is given as negatives.
 */
package cs340.model.player;

import cs340.model.ItemHand;
import cs340.model.map.Resource;

/**
 * A count of each resource card. In a trade offer the counts are signed.
 */
public class ResourceHand extends ItemHand<Resource> {
	private int ore;
	private int wood;
	private int sheep;
	private int brick;
	private int wheat;

	public ResourceHand() {
	}

	public ResourceHand(int ore, int wood, int sheep, int brick, int wheat) {
		this.ore = ore;
		this.wood = wood;
		this.sheep = sheep;
		this.brick = brick;
		this.wheat = wheat;
	}

	@Override
	protected Resource getInstance() {
		return Resource.Ore;
	}

	@Override
	public int getItem(Resource item) {
		// Wheat is the default branch, so any constant not named above reads wheat, and a null
		// item throws from the switch.
		switch (item) {
		case Ore: return ore;
		case Wood: return wood;
		case Sheep: return sheep;
		case Brick: return brick;
		default: return wheat;
		}
	}

	@Override
	public void addToItem(Resource item, int amount) {
		switch (item) {
		case Ore: ore += amount; break;
		case Wood: wood += amount; break;
		case Sheep: sheep += amount; break;
		case Brick: brick += amount; break;
		default: wheat += amount;
		}
	}

	@Override
	public int total() {
		// Signed counts are summed as they are, so an offer of one wood for one brick (wood 1,
		// brick -1) totals 0.
		return ore + wood + sheep + brick + wheat;
	}

	public int getOre() {
		return ore;
	}

	public void setOre(int ore) {
		this.ore = ore;
	}

	public int getWood() {
		return wood;
	}

	public void setWood(int wood) {
		this.wood = wood;
	}

	public int getSheep() {
		return sheep;
	}

	public void setSheep(int sheep) {
		this.sheep = sheep;
	}

	public int getBrick() {
		return brick;
	}

	public void setBrick(int brick) {
		this.brick = brick;
	}

	public int getWheat() {
		return wheat;
	}

	public void setWheat(int wheat) {
		this.wheat = wheat;
	}

	@Override
	public String toString() {
		return "ResourceHand [ore=" + ore + ", wood=" + wood + ", sheep=" + sheep + ", brick=" + brick
				+ ", wheat=" + wheat + "]";
	}
}
