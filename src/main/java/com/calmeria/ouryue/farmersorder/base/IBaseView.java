package com.calmeria.ouryue.farmersorder.base;

/**
 *
 * type：Defines the basic interface for View
 */
public interface IBaseView {

}
