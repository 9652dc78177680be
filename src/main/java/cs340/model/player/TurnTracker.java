package cs340.model.player;

/**
 * Whose turn it is, what that turn waits for, and who holds the longest road and the largest
 * army (-1: nobody).
 */
public class TurnTracker {
	private int currentTurn = 0;
	private Status status = Status.FirstRound;
	private int longestRoad = -1;
	private int largestArmy = -1;

	public int getCurrentTurn() {
		return currentTurn;
	}

	public void setCurrentTurn(int currentTurn) {
		this.currentTurn = currentTurn;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public int getLongestRoad() {
		return longestRoad;
	}

	public void setLongestRoad(int longestRoad) {
		this.longestRoad = longestRoad;
	}

	public int getLargestArmy() {
		return largestArmy;
	}

	public void setLargestArmy(int largestArmy) {
		this.largestArmy = largestArmy;
	}
}
