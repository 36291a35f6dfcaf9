/*
 * Single registry that creates one ChannelLiveData per string key on first request and returns
 * that same instance on every later request.
 */
package belmevo.app.fundamental.databus

enum class LiveDataBus : DataBus {
    INSTANCE {
        private val bus: MutableMap<String, ChannelLiveData<*>> = LinkedHashMap()

        @Suppress("UNCHECKED_CAST")
        override fun <T> channel(channelKey: String): ChannelLiveData<T> {
            // Generic types are erased, so an existing channel is returned whatever T the caller
            // asks for.
            var channel = bus[channelKey] as? ChannelLiveData<T>
            if (channel == null) {
                channel = ChannelLiveData<T>()
                bus[channelKey] = channel
            }
            return channel
        }
    }
}
