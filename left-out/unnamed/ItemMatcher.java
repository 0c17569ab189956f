/*
 * Compares two candidates; policy is a shared interface constant fixed to DEFAULT.
 */
package unnamed;

public interface ItemMatcher {
    MatchPolicy policy = MatchPolicy.DEFAULT;
    boolean matches(Candidate candidate, Candidate candidate2);
}
