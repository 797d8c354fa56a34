/*
 * Maps each digest choice to its standard Java MessageDigest algorithm name.
 */
package unnamed;

public enum HashAlgorithm {
    MD5("MD5"),
    SHA_256("SHA-256");

    private String algorithmName;

    HashAlgorithm(final String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getAlgorithmName() {
        return this.algorithmName;
    }
}
