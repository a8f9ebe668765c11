/*
 * Empty marker interface that bounds the model type parameter of presenters and MVP screens.
 */
package com.jalravex.common.base;

public interface BaseModel {
}
