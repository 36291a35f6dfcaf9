package belmevo.app.resource;

// 非多语言资源的标识
public interface TempResource {
}
