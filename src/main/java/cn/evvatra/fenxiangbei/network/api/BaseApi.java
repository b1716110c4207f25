/*
 * Empty common parent that the API helper classes extend; it declares no members.
 */
package cn.evvatra.fenxiangbei.network.api;

public class BaseApi {
}
