/*
 * Records each contract violation by offering it to a queue supplied by the caller, then returns
 * that same violation so the caller can throw it.
 */
package org.zendabex.impl;

import java.util.Queue;

import org.zendabex.errors.ContractViolation;

public class TrackingViolationPolicy {
    private final Queue<ContractViolation> violations;

    public TrackingViolationPolicy(final Queue<ContractViolation> violations) {
        this.violations = violations;
    }

    public ContractViolation tracked(final ContractViolation violation) {
        violations.offer(violation);
        return violation;
    }
}
