/*
 * Wraps an exception thrown while applying a parsed command, reporting the wrapped exception's
 * class in its message.
 */
package cs340.server;

public class CommandError extends Exception{

    private static final long serialVersionUID = 1L;
    private Exception source;

    public CommandError(Exception e){
        this.source = e;
    }

    @Override
    public String getMessage(){
        return "CommandError: A syntatically correct command was an illegal move: " + this.source.getClass();
    }
}
