/*
 * Checks that SimpleMaster persists users and games to one SQLite file, by writing through one
 * instance and reading back through fresh ones on the same path.
 */
package cs340.data.simplesql;

import static org.junit.Assert.*;

import cs340.model.CommandHistory;
import cs340.model.ModelGenerator;
import cs340.model.PlayerInfo;
import cs340.model.commands.Command;
import cs340.model.commands.CommandDeserializer;
import cs340.model.game.Game;
import cs340.model.game.GameStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleStorageTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Users and games written by one SimpleMaster are read back by a new one on the same file, updates included; a missing id reads as null. */
	@Test
	public void storageSurvivesAndUpdates() throws Exception {
		String path = tmp.getRoot() + "/db/s.sqlite";
		SimpleMaster first = new SimpleMaster(path);
		Long uid = first.getUserAccess().add(new PlayerInfo("O'Neil", "pw"));
		// The game is given no id; the read-back game is expected to carry the id the store
		// returned.
		Game game = new Game(null, "ai's", ModelGenerator.makeModelForAI(), new CommandHistory(true, false));
		game.addAIPlayer("LARGEST_ARMY");
		Long gid = first.getGameAccess().add(game);

		// A second SimpleMaster on the same file proves the data reached the file and not only the
		// first instance.
		SimpleMaster second = new SimpleMaster(path);
		PlayerInfo user = second.getUserAccess().get(uid);
		assertEquals("O'Neil", user.name);
		assertEquals("pw", user.password);
		Game read = second.getGameAccess().get(gid);
		assertEquals(game.getModel(), read.getModel());
		assertEquals("ai's", new GameStub(read).title);
		assertEquals(gid, read.id);

		user.password = "new";
		assertTrue(second.getUserAccess().update(uid, user));
		// A chat command adds one entry to the game's history, which must survive the update.
		read.doAction(CommandDeserializer.get().fromJson("{\"type\":\"sendChat\",\"playerIndex\":0,\"content\":\"hi\"}", Command.class));
		assertTrue(second.getGameAccess().update(gid, read));
		assertEquals("new", new SimpleMaster(path).getUserAccess().get(uid).password);
		Game updated = new SimpleMaster(path).getGameAccess().get(gid);
		assertEquals(read.getModel(), updated.getModel());
		assertEquals(1, updated.getHistory().getCommands().size());
		// Only the one game was added, so the listing holds exactly one.
		assertEquals(1, second.getGameAccess().getAll().size());
		// No game was stored under gid + 1, so that lookup reads as null.
		assertNull(second.getGameAccess().get(gid + 1));
	}
}
