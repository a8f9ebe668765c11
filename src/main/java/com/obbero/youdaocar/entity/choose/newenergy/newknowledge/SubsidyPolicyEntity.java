/*
 * Empty serializable class that declares no state.
 */
package com.obbero.youdaocar.entity.choose.newenergy.newknowledge;

import java.io.Serializable;

public class SubsidyPolicyEntity implements Serializable {
}
