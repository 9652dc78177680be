/*
 * Lists the five kinds of development card a hand or deck counts.
 */
package cs340.model.devcard;

/**
 * DevCardType.java
 * <pre>
 * The possible enums associated with the DevCardType
 * </pre>
 */
public enum DevCardType
{
    Soldier,
    Year_of_Plenty,
    Monopoly,
    Road_Building,
    Monument;
}
