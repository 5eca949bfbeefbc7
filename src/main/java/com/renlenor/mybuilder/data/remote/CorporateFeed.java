package com.renlenor.mybuilder.data.remote;

/**
 * An entry of the site config's "corporate_feed" list (Config), kept as the server sends it.
 */
public class CorporateFeed {
}
