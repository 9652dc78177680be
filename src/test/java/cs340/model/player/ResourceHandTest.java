package cs340.model.player;

import cs340.model.map.Resource;

import org.junit.Assert;
import org.junit.Test;

public class ResourceHandTest {

	/** setItemTo and minusAll change only their counts; removeRandomResource takes a held card, or gives null. */
	@Test
	public void itemHand() {
		ResourceHand h = new ResourceHand(1, 2, 3, 4, 5);
		h.setItemTo(Resource.Sheep, 0);
		Assert.assertEquals(0, h.getSheep());
		Assert.assertEquals(12, h.total());
		h.minusAll(new ResourceHand(1, 2, 0, 4, 5));
		Assert.assertEquals(0, h.total());
		Assert.assertNull(h.removeRandomResource());
		h.setItemTo(Resource.Brick, 1);
		Assert.assertEquals(Resource.Brick, h.removeRandomResource());
		Assert.assertEquals(0, h.total());
	}
}
