/*
 * Serializable class with no fields or methods, so an instance holds no data.
 */
package com.obbero.youdaocar.entity.home.find;

import java.io.Serializable;

public class FindSearchEntity implements Serializable {
}
