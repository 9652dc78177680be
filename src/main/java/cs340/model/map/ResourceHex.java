package cs340.model.map;

import cs340.model.hexgrid.hex.HexLocation;

/**
 * A land hex that yields its resource to the buildings on its corners when its number is rolled.
 */
public class ResourceHex extends CatanHex {
	private Resource resource;
	private int number;

	public ResourceHex(HexLocation location, Resource resource) {
		super(location);
		this.resource = resource;
		isLand = true;
	}

	public Resource getResource() {
		return resource;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && ((ResourceHex) o).resource == resource && ((ResourceHex) o).number == number;
	}
}
