/*
 * Static helpers that choose a name and a color for a new AI player so that both differ from those
 * of the players already in a ClientModel. Both methods draw at random and redraw until the pick
 * is unused. They skip null seats in the model's player array.
 */
package cs340.model.ai;

import cs340.model.ClientModel;
import cs340.model.player.Color;
import cs340.model.player.Player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AIUtils {

    /**
     * Pool of candidate AI names; getRandomName draws only from this list.
     */
    private static List<String> names = new ArrayList<String>();

    static {
        names.add("Steve");
        names.add("Miguel");
        names.add("Ken");
        names.add("Quinn");
        names.add("Scott");
        names.add("Hannah");
        names.add("Squall");
    }

    public static String getRandomName(ClientModel clientModel) {
        Player[] players = clientModel.getPlayers();
        Set<String> currentNames = new HashSet<String>();
        for(Player player: players) {
            if(player != null && player.getName() != null) {
                currentNames.add(player.getName());
            }
        }

        Random rand = new Random();
        boolean done = false;
        String name = null;
        // Each pass draws one name and repeats while it matches a seated player's name; for
        // example, with Steve taken, drawing Steve sets done to false and forces another draw.
        while(!done) {
            done = true;
            int id = rand.nextInt(names.size());
            name = names.get(id);
            if(currentNames.contains(name)){
                done = false;
            }
        }

        if(name == null) {
            name = "Foo Qwon";
        }
        return name;
    }

    public List<String> getNames() {
        return names;
    }

    public static Color getRandomColor(ClientModel clientModel) {
        Player[] players = clientModel.getPlayers();
        Random rand = new Random();
        Color[] colors = Color.values();
        boolean done = false;
        int colorIndex = 0;
        while(!done) {
            colorIndex = rand.nextInt(colors.length);
            done = true;
            for(int i=0; i<players.length; i++) {
                // A color counts as taken when a seated player's color value equals the drawn
                // index into Color.values(); for example, a draw of 0 is rejected if any seated
                // player's color has value 0.
                if(players[i] != null && players[i].getColor().getValue()==colorIndex) {
                    done = false;
                }
            }
        }
        return colors[colorIndex];
    }

}
