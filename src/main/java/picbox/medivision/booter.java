package picbox.medivision;

/**
 * A module of the app that the other modules only name.
 */
public class booter {
}
