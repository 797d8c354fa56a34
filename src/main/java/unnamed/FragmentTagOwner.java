package unnamed;

/** Marker interface whose class name forms {@link FragmentProvider#FRAGMENT_TAG}. */
public interface FragmentTagOwner {
    //This interface has no methods. It's simply used for marking purposes.
}
