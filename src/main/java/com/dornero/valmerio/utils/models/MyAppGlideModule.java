package com.dornero.valmerio.utils.models;

import j2.a_2;

/**
 * Empty subclass; all behaviour comes from a_2.
 */
public class MyAppGlideModule extends a_2 {}
