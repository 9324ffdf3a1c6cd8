/*
 * Joins IIxveVioController and IAttachable into one viewport manager type.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioController;
import com.ixvevio.core.framework.IAttachable;

public interface IViewportManager extends IIxveVioController, IAttachable
{
}
