/*
 * Declares no members, so it serves only as a type to look up or implement.
 */
package com.ixvevio.charting.visuals.annotations;

public interface IAnnotationInteractionService {
}
