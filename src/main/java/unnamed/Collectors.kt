package unnamed

/** Starts [owner]'s work for each new value, cancelling and joining the run started for the previous one. */
internal fun latestCollector(scope: Scope, owner: ScopedFlow, downstream: Collector): Collector {
    var previous: Task? = null
    return object : Collector {
        override suspend fun emit(value: Any?) {
            val running = previous
            if (running != null) {
                running.cancel(ChildCancellationException("Child of the scoped flow was cancelled"))
                // Joining waits for the cancelled run to finish, so two transforms never run at
                // once.
                running.join()
            }
            previous = scope.launch(start = StartMode.UNDISPATCHED) {
                owner.transform(downstream, value)
            }
        }
    }
}

/** Shows [target] on [host] while the collected flag is set and the target is ready, clears it otherwise. */
internal fun visibilityCollector(target: Target, host: Host, state: DisplayState, config: Config): Collector =
    object : Collector {
        override suspend fun emit(value: Any?) {
            // Values must be Booleans; any other type fails this cast.
            val visible = value as Boolean
            if (visible && target.isReady()) {
                Display.show(host, target, state.current(), config, state.mode)
            } else {
                Display.clear(target)
            }
        }
    }

/** Counts the press, focus and hover interactions and redraws [node] when one of its flags changes. */
internal fun interactionCollector(node: IndicationNode): Collector {
    var pressCount = 0
    var focusCount = 0
    var hoverCount = 0
    return object : Collector {
        override suspend fun emit(value: Any?) {
            // Counts, not flags, so overlapping interactions keep a state on until the last one
            // ends: two presses then one release leave pressCount 1, still pressed.
            when (value as InteractionEvent) {
                is PressStart -> pressCount++
                is PressRelease -> pressCount--
                is PressCancel -> pressCount--
                is FocusGained -> focusCount++
                is FocusLost -> focusCount--
                is HoverEnter -> hoverCount++
                is HoverExit -> hoverCount--
            }
            val pressed = pressCount > 0
            val focused = focusCount > 0
            val hovered = hoverCount > 0
            var changed = false
            if (node.pressed != pressed) {
                node.pressed = pressed
                changed = true
            }
            if (node.focused != focused) {
                node.focused = focused
                changed = true
            }
            if (node.hovered != hovered) {
                node.hovered = hovered
                changed = true
            }
            // At most one redraw per event, and none when no flag changed.
            if (changed) {
                requestRedraw(node)
            }
        }
    }
}
