/*
 * Takes a status, coordinates, a polyline, an ETA and a flag as constructor parameters only; none
 * of them is stored as a property.
 */
package com.zomato.crystal.data

class OrderEtaRequest(orderStatus: String,
                      lat: String,
                      lng: String,
                      polyline: String,
                      eta: String,
                      flag: Boolean)
