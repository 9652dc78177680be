/*
 * Keeps one int count for each kind of development card. The switches in getItem and addToItem map
 * each enum value to its field, and total sums all five counts.
 */
package cs340.model.devcard;

import cs340.model.ItemHand;

/**
 * A count of each kind of development card.
 */
public class DevCardHand extends ItemHand<DevCardType> {
	int monopoly;
	int monument;
	int roadBuilding;
	int soldier;
	int yearOfPlenty;

	@Override
	protected DevCardType getInstance() {
		return DevCardType.Soldier;
	}

	@Override
	public int getItem(DevCardType item) {
		switch (item) {
		case Soldier: return soldier;
		case Year_of_Plenty: return yearOfPlenty;
		case Monopoly: return monopoly;
		case Road_Building: return roadBuilding;
		// Monument and any value not named above both fall through to the monument count.
		default: return monument;
		}
	}

	@Override
	public void addToItem(DevCardType item, int amount) {
		switch (item) {
		case Soldier: soldier += amount; break;
		case Year_of_Plenty: yearOfPlenty += amount; break;
		case Monopoly: monopoly += amount; break;
		case Road_Building: roadBuilding += amount; break;
		// Any value not named above is added to the monument count as well.
		default: monument += amount;
		}
	}

	@Override
	public int total() {
		return monopoly + monument + roadBuilding + soldier + yearOfPlenty;
	}

	public int getMonopoly() {
		return monopoly;
	}

	public int getMonument() {
		return monument;
	}

	public int getRoadBuilding() {
		return roadBuilding;
	}

	public int getSoldier() {
		return soldier;
	}

	public int getYearOfPlenty() {
		return yearOfPlenty;
	}
}
