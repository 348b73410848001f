/*
 * Turns the server's space-separated statistics line into integers. The result replaces the old
 * array in one assignment.
 */
package unnamed;

/** The planet statistics the server sent ("883"): its numbers, in order. */
public final class PlanetStats {
    public int[] values = new int[0];

    public void parse(String params) {
        // The trim keeps leading spaces from making an empty first token; for example "12 7 x"
        // gives [12, 7, 0].
        String[] parts = params.trim().split("\\s+");
        int[] parsed = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                parsed[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                // A token that isn't a number counts as 0, so the array always keeps one slot per
                // token.
                parsed[i] = 0;
            }
        }
        this.values = parsed;
    }
}
