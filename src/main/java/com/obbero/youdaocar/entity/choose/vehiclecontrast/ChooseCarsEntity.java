/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.obbero.youdaocar.entity.choose.vehiclecontrast;

import java.io.Serializable;

public class ChooseCarsEntity implements Serializable {
}
