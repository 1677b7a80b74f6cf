package com.amap.api.maps.model;

/**
 * A line on the map; the page reports clicks on it by id.
 */
public class Polyline extends BaseOverlay {
}
