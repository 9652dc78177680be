/*
 * Checks that a clone and a second freshly built default model both compare equal to the first
 * model.
 */
package cs340.model;

import cs340.model.game.Game;
import cs340.model.game.GameCreationRequest;

import org.junit.Assert;
import org.junit.Test;

public class ClientModelTest {

	@Test
	public void testEqualsObject() {
		ClientModel cm = ModelGenerator.makeDefaultModel(true);
		ClientModel cm2 = cm.clone();
		ClientModel cm3 = ModelGenerator.makeDefaultModel(true);
		if(!cm.equals(cm2)) {
			Assert.fail("cloned object was not the same");
		} else if (!cm.equals(cm3)){
			Assert.fail("factory objects not the same");
		}
	}

	/** A game that asks for random ports alone gets its ports shuffled. */
	@Test
	public void requestedPortsAreShuffled() {
		ClientModel fixed = Game.requestGame(new GameCreationRequest(false, false, false, "f")).getModel();
		Assert.assertNotEquals(fixed, Game.requestGame(new GameCreationRequest(false, false, true, "p")).getModel());
	}

}
