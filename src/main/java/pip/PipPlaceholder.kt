/*
 * Declares an empty class with no members or behaviour.
 */
package pip

class PipPlaceholder
