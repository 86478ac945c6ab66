/*
 * Marker interface with no members, annotated with Coil's ExperimentalCoilApi.
 */
package com.image;

import coil.annotation.ExperimentalCoilApi;

@ExperimentalCoilApi
public interface ExperimentalImageApi {}
