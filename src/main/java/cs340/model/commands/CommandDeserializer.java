/*
 * Turns JSON commands into the right Command subclass for Gson. get lazily builds one shared
 * deserializer whose registry maps each type name to a class, then wraps it in a Gson. deserialize
 * reads the name from the type field and hands the whole object to a plain Gson for that class.
 */
package cs340.model.commands;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CommandDeserializer implements JsonDeserializer<Command>
{
	/*
	 * It knows how to map a type identifier, say "acceptTrade" to a command class, say AcceptTrade
	 */
	
	String commandTypeElementName;
	/**
	 * A plain Gson without this adapter, so parsing the concrete subclass does not call back into
	 * deserialize.
	 */
	Gson gson;
	/**
	 * Lookups are exact string matches, so "Monopoly" and "monopoly" are different keys.
	 */
	Map<String, Class<? extends Command>> commandTypeRegistry;
	
	
	private static CommandDeserializer instance;
	
	public static Gson get()
	{
		if(instance == null)
		{
			instance = makeDefaultInstance();
		}
		
		// Every call builds a new Gson, but all of them share the same deserializer instance and
		// its registry.
		return new GsonBuilder().registerTypeAdapter(Command.class, instance).create();
	}
	
	private static CommandDeserializer makeDefaultInstance()
	{
		CommandDeserializer deserializer = new CommandDeserializer("type");
		deserializer.registerSubtype("acceptTrade", AcceptTrade.class);
		deserializer.registerSubtype("buyDevCard", BuyDevCard.class);
		deserializer.registerSubtype("discardCards", DiscardCards.class);
		deserializer.registerSubtype("finishTurn", FinishTurn.class);
		deserializer.registerSubtype("maritimeTrade", MaritimeTrade.class);
		// Dev card commands are keyed by their DevCardType constant names, while the other
		// commands use lower camel case names.
		deserializer.registerSubtype("Monopoly", Monopoly.class);
		deserializer.registerSubtype("Monument", Monument.class);
		deserializer.registerSubtype("offerTrade", OfferTrade.class);
		deserializer.registerSubtype("buildCity", PlaceCity.class);
		deserializer.registerSubtype("buildRoad", PlaceRoad.class);
		deserializer.registerSubtype("buildSettlement", PlaceSettlement.class);
		deserializer.registerSubtype("robPlayer", RobPlayer.class);
		deserializer.registerSubtype("rollNumber", RollDice.class);
		deserializer.registerSubtype("sendChat", SendChat.class);
		deserializer.registerSubtype("Soldier", Soldier.class);
		deserializer.registerSubtype("Year_of_Plenty", YearOfPlenty.class);
		deserializer.registerSubtype("Road_Building", RoadBuilding.class);
		return deserializer;
	}
	
	CommandDeserializer(String commandTypeElementName)
	{
		this.commandTypeElementName = commandTypeElementName;
		this.gson = new Gson();
		this.commandTypeRegistry = new HashMap<String, Class<? extends Command>>();
	}
	
	void registerSubtype(String commandTypeName, Class<? extends Command> commandClass)
	{
		// Registering the same name twice keeps only the last class.
		commandTypeRegistry.put(commandTypeName, commandClass);
	}
	
	@Override
	public Command deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
	   
		JsonObject jsonObject = json.getAsJsonObject();
		//get type name
	    String type = jsonObject.get(commandTypeElementName).getAsString();
	   
	    Class<? extends Command> commandType = commandTypeRegistry.get(type);
	    
	    return gson.fromJson(json, commandType);
	}
}
