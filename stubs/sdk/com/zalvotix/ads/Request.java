/*
 * Stand-in for the ZalvoTix ads SDK's ad request (see AdManager).
 */
package com.zalvotix.ads;

public class Request {
}
