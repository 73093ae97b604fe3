package com.dornero.valmerio.utils.models;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; all behaviour comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule {}
