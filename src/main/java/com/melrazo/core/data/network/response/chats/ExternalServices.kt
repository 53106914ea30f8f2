/*
 * Empty class: it holds no fields and declares no members.
 */
package com.melrazo.core.data.network.response.chats

class ExternalServices
