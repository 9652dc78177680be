package cs340.model.ai;

import com.google.gson.Gson;

import cs340.model.ClientModel;
import cs340.model.commands.BuyDevCard;
import cs340.model.commands.Command;
import cs340.model.commands.FinishTurn;
import cs340.model.commands.Monopoly;
import cs340.model.commands.Monument;
import cs340.model.commands.OfferTrade;
import cs340.model.commands.PlaceCity;
import cs340.model.commands.PlaceRoad;
import cs340.model.commands.PlaceSettlement;
import cs340.model.commands.RoadBuilding;
import cs340.model.commands.RobPlayer;
import cs340.model.commands.RollDice;
import cs340.model.commands.Soldier;
import cs340.model.commands.YearOfPlenty;
import cs340.model.devcard.DevCardType;
import cs340.model.game.Game;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Resource;
import cs340.model.player.Color;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;
import cs340.model.player.Status;
import cs340.util.RandomFactory;

import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Root class for Artificial (stupid) Intelligence players
 *
 */
public abstract class AIPlayer {

    Game game;
    ClientModel clientModel;
    Player me;
    int turnIndex; //number from 0 to n-1
    long playerId = -2;
    String name;
    AIEngineType type;
    Random rand = RandomFactory.getRandom();

    private static Logger LOGGER = Logger.getLogger(AIPlayer.class.getName());

    public AIPlayer(Game game, long playerId, int index, String name) {
        super();
        this.game = game;
        this.clientModel = game.getModel();
        this.turnIndex = index;
        this.playerId = playerId;
        this.name = name;
        Color color = AIUtils.getRandomColor(clientModel);
        me = new Player(playerId, index, color, name);

    }

    public Player getPlayer() {
        return me;
    }

    public int getTurnIndex() {
        return turnIndex;
    }

    /**
     * Player will check to see which command was executed and will
     * respond accordingly. It is assumed that this player is already attached
     * to the ClientModel in some way.
     * @param command
     * * @pre model already attached to player
     *     * model is ready for command to execute
     * * @post command executed and model updated.
     * *        command may or may not be responded to if the AI doesn't know what
     * *        it is.
     */
    public void checkCommand(Command command) {
        if (clientModel.getTurnTracker().getStatus() == Status.Discarding
                && !me.hasDiscarded()){
            ResourceHand discarded = discard();
            if(discarded == null) {
                LOGGER.log(Level.FINEST, "Player " + turnIndex + " didn't discard anything");
                return;
            } else {
                LOGGER.log(Level.FINER, "Player " + turnIndex + " discarded: " + discarded.toString());
                return;
            }
        } else if (clientModel.currentTurn() == turnIndex) {
            if (command instanceof FinishTurn) { // my turn just started.
                if (clientModel.getTurnTracker().getStatus() == Status.FirstRound) {
                    doFirstRound();
                } else if (clientModel.getTurnTracker().getStatus() == Status.SecondRound) {
                    doSecondRound();
                } else { // Playing
                    rollDice();
                }
                     /*
                        doTurn() runs only after the dice have been rolled.
                       */
            } else if (clientModel.getTurnTracker().getStatus() == Status.Robbing) {
                moveRobber();
            } else if (command instanceof RobPlayer ||
                    (command instanceof RollDice && ((RollDice) command).getNumber() != 7)) {
                doTurn();
            }

        } else { // Not this players turn
            // If the command is a trade, handle it
            if (command instanceof OfferTrade && ((OfferTrade) command).getReceiver() == turnIndex) {
                handleTrade();
            } else {
                LOGGER.log(Level.FINEST, "AI did not handle a command: " + command.toString());
            }
    }
    }

    /**
     * Plays the second round of placing structures
     * @pre My turn and in SecondRound State
     * @post Player places settlements and roads in second round
     */
    protected abstract void doSecondRound();

    /**
     * Plays the first round in which structures are placed
     * @pre My turn and in FirstRound State
     * @post Player places initial settlements and roads into the game
     */
    protected abstract void doFirstRound();

    /**
     * Move the Robber
     * @pre My turn and Robber Moving time
     * @post Robber is moved
     */
    protected abstract void moveRobber();

    /**
     * Does the Turn
     * @pre My turn and Playing state
     * @post Turn has completed
     */
    protected abstract void doTurn();

    /**
     * discard
     * @pre Can Discard and Discard state
     * @post Discarded a random amount
     */
    protected abstract ResourceHand discard();

    /**
     * handleTrade
     * @pre OfferTrade received to me
     * @post Responded to trade
     */
    protected abstract boolean handleTrade();

    /**
     * Performs trades adhering to limitations of AI Type.
     * @pre some AI Player 2:1 trades, 3:1 trades, or ports
     * @post Maritime Trade is initiated.
     */
    protected abstract void doMaritimeTrade();

    protected void sendCommand(Command command) {
        command.playerIndex = turnIndex;
        LOGGER.log(Level.FINE, "AI sending command: " + new Gson().toJson(command));
        game.doAction(command);
    }


    protected void sendCommands(List<Command> commandList) {
        for(Command command: commandList) {
            sendCommand(command);
        }
    }


    /**
     * Roll the dice
     * returns the number rolled
     * @pre My turn
     * @post Dice were rolled with a RollDice Command sent out
     */
    protected int rollDice() {
        int roll1 = rand.nextInt(6)+1;
        int roll2 = rand.nextInt(6)+1;
        int totalRoll = roll1 + roll2;
        RollDice roll = new RollDice(totalRoll);
        roll.playerIndex = turnIndex;
        this.sendCommand(roll);
        return totalRoll;
    }

    protected boolean canBuildRoad() {
        if (me.getResources().getBrick() >= 1 && me.getResources().getWood() >= 1) {
            return true;
        }
        return false;
    }

    protected boolean canBuildSettlement() {
        if (me.getResources().getBrick() >= 1 && me.getResources().getWood() >= 1
                && me.getResources().getSheep() >= 1 && me.getResources().getWheat() >= 1) {
            return true;
        }
        return false;
    }

    protected boolean canBuildCity() {
        if (me.getResources().getOre() >= 3 && me.getResources().getWheat() >= 2) {
            return true;
        }
        return false;
    }

    protected boolean canBuyDevCard() {
        if (me.getResources().getOre() >= 1 && me.getResources().getSheep() >= 1
                && me.getResources().getWheat() >= 1 && clientModel.getDeck().total() > 0) {
            return true;
        }
        return false;
    }

    protected boolean canPlayDevCard(DevCardType cardType) {
        if (cardType == DevCardType.Monopoly){
            return canPlayMonopolyCard();
        } else if (cardType == DevCardType.Monument) {
            return canPlayVictoryCard();
        } else if (cardType == DevCardType.Road_Building) {
            return canPlayRoadBuildingCard();
        } else if (cardType == DevCardType.Soldier) {
            return canPlaySoldierCard();
        } else if (cardType == DevCardType.Year_of_Plenty){
            return canPlayYearOfPlentyCard();
        } else {
            return false;
        }
    }

    private boolean canPlayMonopolyCard() {
        if (me.getOldDevCards().getMonopoly() > 0) {
            return true;
        }
        return false;
    }

    private boolean canPlayRoadBuildingCard() {
        if (me.getOldDevCards().getRoadBuilding() > 0) {
            return true;
        }
        return false;
    }

    private boolean canPlaySoldierCard() {
        if (me.getOldDevCards().getSoldier() > 0) {
            return true;
        }
        return false;
    }

    private boolean canPlayYearOfPlentyCard() {
        if (me.getOldDevCards().getYearOfPlenty() > 0) {
            return true;
        }
        return false;
    }

    private boolean canPlayVictoryCard() {
        if (me.getOldDevCards().getMonument() > 0
                && me.getOldDevCards().getMonument() + me.getVictoryPoints() == 10) {
            return true;
        }
        return false;
    }

    protected boolean canMaritimeTrade() {
        boolean success = false;
        success |= me.getResources().getBrick() >= 4;
        success |= me.getResources().getWood() >= 4;
        success |= me.getResources().getSheep() >= 4;
        success |= me.getResources().getWheat() >= 4;
        success |= me.getResources().getOre() >= 4;
        return success;
    }


    protected boolean buildRoad(EdgeLocation e) {
        if (!canBuildRoad()) return false;
        if (!clientModel.getMap().canAddRoad(e, turnIndex, false)) return false;
        PlaceRoad command = new PlaceRoad(e, turnIndex, false);
        sendCommand(command);
        return true;
    }

    protected boolean buildSettlement(VertexLocation v) {
        if (!canBuildSettlement()) return false;
        if (!clientModel.getMap().canAddSettlement(v, turnIndex, false)) return false;
        PlaceSettlement command = new PlaceSettlement(v, turnIndex, false);

        sendCommand(command);
        return true;
    }

    protected boolean buildCity(VertexLocation v) {
        if (!canBuildCity()) return false;
        if (!clientModel.getMap().canAddCity(v, turnIndex)) return false;
        PlaceCity command = new PlaceCity();
        command.setOwnerID(turnIndex);
        command.setVertexLocation(v);
        sendCommand(command);
        return true;
    }

    protected boolean buyDevCard() {
        if (!canBuyDevCard()) return false;
        BuyDevCard command = new BuyDevCard();
        sendCommand(command);
        return true;
    }

    protected boolean playDevCard(DevCardType cardType) {
        if (!canPlayDevCard(cardType)) return false;
        if (cardType == DevCardType.Monopoly){
            Monopoly monopoly = new Monopoly(Resource.values()[rand.nextInt(5)]);
            sendCommand(monopoly);
        } else if (cardType == DevCardType.Monument) {
            Monument monument = new Monument();
            sendCommand(monument);
        } else if (cardType == DevCardType.Road_Building) {
            RoadBuilding roadBuilding = new RoadBuilding(getRandomRoadSpot(), getRandomRoadSpot());
            sendCommand(roadBuilding);
        } else if (cardType == DevCardType.Soldier) {
            Soldier soldier = new Soldier();
            sendCommand(soldier);
        } else if (cardType == DevCardType.Year_of_Plenty){
            YearOfPlenty yearOfPlenty = new YearOfPlenty(Resource.values()[rand.nextInt(5)], Resource.values()[rand.nextInt(5)]);
            sendCommand(yearOfPlenty);
        }
        return true;
    }

    /**
     * Hook that lets an AI player reset any per-turn state.
     * Does nothing by default.
     */
    protected void resetTurn(){

    }

    protected HexLocation getRandomHexLocation() {
        int x = rand.nextInt(5) - 2;
        int y = rand.nextInt(5) - 2;
        return new HexLocation(x, y);
    }
    /**
     * A random edge where this player may build a road, or null when 15 tries find none.
     */
    private EdgeLocation getRandomRoadSpot() {
        for (int i = 15; i > 0; i--) {
            EdgeLocation e = new EdgeLocation(getRandomHexLocation(), getRandomEdgeDirection());
            if (clientModel.getMap().canAddRoad(e, turnIndex, false)) return e;
        }
        return null;
    }
    protected EdgeDirection getRandomEdgeDirection() {
        int i = rand.nextInt(6);
        return EdgeDirection.values()[i];
    }
    protected VertexDirection getRandomVertexDirection() {
        int i = rand.nextInt(6);
        return VertexDirection.values()[i];
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("Name: " + name);
        builder.append("\n");
        builder.append("Engine Type: " + type.toString());
        builder.append("\n");
        builder.append("Player Id: " + playerId);
        builder.append("\n");
        builder.append("Turn Index: " + turnIndex);
        builder.append("\n");
        builder.append("Color: " + me.getColor());
        builder.append("\n");
        return builder.toString();
    }

}
