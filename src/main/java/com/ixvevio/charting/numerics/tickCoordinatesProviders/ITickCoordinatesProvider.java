/*
 * Marks axis providers that compute tick screen coordinates and adds no members to
 * IAxisProviderBase.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

public interface ITickCoordinatesProvider extends IAxisProviderBase
{

}
