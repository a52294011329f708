/*
 * Declares a Serializable type with no fields or methods of its own.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DriveExtendedAttributesModel implements Serializable {
}
