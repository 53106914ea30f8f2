/*
 * Registers the chat and socket services as Koin singletons whose constructor parameters Koin
 * resolves, each exposed through its domain interface.
 */
package com.melrazo.messages.di

import com.melrazo.messages.data.service.ChatsServiceImpl
import com.melrazo.messages.data.service.SocketIoServiceImpl
import com.melrazo.messages.domain.service.ChatsService
import com.melrazo.messages.domain.service.SocketService
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val serviceModule = module {
    singleOf(::ChatsServiceImpl) {
        bind<ChatsService>()
    }

    // Every consumer of SocketService shares one instance.
    singleOf(::SocketIoServiceImpl) {
        bind<SocketService>()
    }
}
