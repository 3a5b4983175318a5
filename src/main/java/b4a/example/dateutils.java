package b4a.example;

/**
 * The DateUtils library module, which the app's modules only name.
 */
public class dateutils {
}
