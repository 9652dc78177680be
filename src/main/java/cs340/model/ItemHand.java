/*
 * Holds a count for each constant of an enum type. Subclasses supply storage through getItem,
 * addToItem and total, plus one sample constant; from it the base class finds all the constants to
 * add, subtract, set or randomly remove counts.
 */
package cs340.model;

public abstract class ItemHand<T extends Enum<T>> {
	
	protected abstract T getInstance();
	
	@SuppressWarnings("unchecked")
	protected Class<T> getTClass() {
		return (Class<T>) getInstance().getClass();
	}
	
	protected T[] getValues() {
		return getTClass().getEnumConstants();
	}
	
	public abstract int getItem(T item);
	public abstract void addToItem(T item, int amount);
	
	public void addAll(ItemHand<T> offer) {
		for(T t : getValues()) {
			addToItem(t, offer.getItem(t));
		}
	}
	
	public void setItemTo(T t, int count) {
		// Sets a count by adding the difference, for example holding 5 and setting 2 adds -3.
		int diff = count - getItem(t);
		addToItem(t, diff);
	}
	
	public void minusAll(ItemHand<T> offer) {
		for(T t : getValues()) {
			addToItem(t, offer.getItem(t) * -1);
		}
	}
	
	public abstract int total();
	
	public T removeRandomResource() {
		// A unit is picked in [0, total) and found by running sums; counts 2, 0, 3 with random 3
		// give sums 2, 2, 5, so the third constant loses one.
		int random = (int) Math.floor(Math.random() * total());

		int sum = 0;

		for (T t : getValues()) {
			sum += getItem(t);
			if (sum > random) {
				addToItem(t, -1);
				return t;
			}
		}
		// Reached when total is zero: random is 0 and no sum exceeds it, so an empty hand gives
		// null.
		return null;
	}
	
}
