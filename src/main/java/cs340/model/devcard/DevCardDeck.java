/*
 * Keeps a deck of development cards as a DevCardHand whose counts are the cards left to draw. The
 * no-argument constructor fills it with the standard mix through reset, and drawCard delegates to
 * the inherited random removal, so each draw lowers one count.
 */
package cs340.model.devcard;

/**
 * DevCardDeck.java models this as a DevCardHand
 * 
 * Used for dealing with dev cards.
 */

public class DevCardDeck extends DevCardHand
{
    /**
     * Create a new deck of devCards
     */
    public DevCardDeck()
    {
	// reset clears every count before adding the starting mix, so a new deck holds 25 cards:
	// 2+5+2+14+2.
	reset();
    }

    /**
     * Generates the hand in its "original" state
     * 2 monopoly
     * 5 monuments
     * 2 roadBuilding
     * 14 soldier
     * 2 yearOfPlenty
     * 
     * @return original Counts in a DevCardHand
     */
    private DevCardHand getOriginalCounts()
    {
	DevCardHand originalCounts = new DevCardHand();

	originalCounts.monopoly = 2;
	originalCounts.monument = 5;
	originalCounts.roadBuilding = 2;
	originalCounts.soldier = 14;
	originalCounts.yearOfPlenty = 2;

	return originalCounts;
    }

    /**
     * Construct a new deck from a devCardHand
     * @param devCardHand
     */
    public DevCardDeck(DevCardHand devCardHand)
    {
	// Counts are added onto whatever the inherited constructor set up; reset is not called here.
	addAll(devCardHand);
    }

    /**
     * Empties the DevCardDeck
     */
    private void empty()
    {
	for (DevCardType dct : getValues())
	{
	    setItemTo(dct, 0);
	}
    }

    /**
     * Resets DevCardDeck to the number of cards that it started with.
     */
    public void reset()
    {
	empty();
	addAll(getOriginalCounts());
    }

    /**
     * Draw a card from the deck. Equates to Take a random DevCard from the hand 
     * and removing it.     
     * @return A DevCardType that the player picked up.
     */
    public DevCardType drawCard()
    {
	return removeRandomResource();
    }

}
