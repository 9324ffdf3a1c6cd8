package com.dalneza.brokstock;

/** Marker type taken by the generated direction constructors. */
public class PortfolioDirectionsMarker {
}
