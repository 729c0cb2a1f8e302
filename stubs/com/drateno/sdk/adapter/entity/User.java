// Host SDK stand-in: the host's user, unused by this channel.
package com.drateno.sdk.adapter.entity;

public class User {
}
