package com.amap.api.maps.model;

/**
 * Anything drawn on the map that the page reports by id: markers and polylines.
 */
public abstract class BaseOverlay {
}
