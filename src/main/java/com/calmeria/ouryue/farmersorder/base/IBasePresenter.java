package com.calmeria.ouryue.farmersorder.base;

/**
 *
 * type： Defines the basic interface for Presenter
 */
public interface IBasePresenter {
    void start();
}
