package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.main.home.ChatGptBaseModelImpl;

/**
 * Model of the chats the watch starts (ChatGptBgPresenter).
 */
public class ChatGptBgModelImpl extends ChatGptBaseModelImpl implements ChatGptBgModel {
}
