package com.tencent.qcloud.tuikit.tuiconversation;

/** A new IM message arrived (the conversation list reloads on it); only its type is used so far. */
public class IMMessageEvent {
}
