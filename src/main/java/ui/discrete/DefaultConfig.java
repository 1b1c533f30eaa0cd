package ui.discrete;

/**
 * Has no members; it exists only as a type.
 */
public class DefaultConfig {
}
