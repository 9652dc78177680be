/*
 * Lists the AI engine kinds, each paired with an integer code that getValue returns.
 */
package cs340.model.ai;

public enum AIEngineType {
    LARGEST_ARMY(0);

    int value;
    AIEngineType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
