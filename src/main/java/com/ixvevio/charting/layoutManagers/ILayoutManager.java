/*
 * Layout manager contract, adding nothing beyond the attachable contract.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.core.framework.IAttachable;

public interface ILayoutManager extends IAttachable {

}
