package ui.discrete.transform;

/**
 * A transformation of the items of a DiscreteScrollView; DiscreteLayoutManager accepts one but
 * applies none.
 */
public interface ItemTransformer {
}
