/*
 * Gson target with no fields, so anything sent under a "memberOf" key is discarded.
 */
package com.melrazo.core.data.network.response.chats

class MemberOf {

}
